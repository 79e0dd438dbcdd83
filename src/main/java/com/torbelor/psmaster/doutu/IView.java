/*
 * View contract that receives its presenter, whose type must be an IPresenter.
 */
package com.torbelor.psmaster.doutu;

interface IView<T extends IPresenter>{
    void setPresenter(T presenter);
}
