/*
 * The two kinds of template: FIGHT and ZB.
 */
package com.torbelor.psmaster.doutu;

enum TemplateType {
    FIGHT, ZB
}
