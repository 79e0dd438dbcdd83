/*
 * Declares injection of a PenActivity's members within the sub-activity scope.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;

@SubActivityScope
public interface PenComponent {
    void inject(PenActivity penActivity);
}
