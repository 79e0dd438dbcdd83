package com.torbelor.model.template;

import javax.inject.Inject;

/**
 * Injectable helper that AroundPointCalculator_Factory builds. No code calls any member of it, so
 * it holds only its injectable constructor.
 */
public class AroundPointCalculator {
    @Inject
    public AroundPointCalculator() {
    }
}
