/*
 * Contract returning, as an Observable, the MakeModuleRjo templates for a text.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

import rx.Observable;

public interface ILotsPicOneClickRepository {
    Observable<List<MakeModuleRjo.Template>> getTemplates(String text);
}
