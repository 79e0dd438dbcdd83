package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

/**
 * A "zb" template in a template group or module; it holds what a search result's zb template
 * holds.
 */
@NotProguard
public class Template extends ZbTemplate {
}
