/*
 * Ordered list of paste pics in which the last entry is the front layer. Selecting a pic moves it
 * to the end, marks every other pic unselected and publishes it, and removing a pic publishes
 * null. The size is optional and set from outside.
 */
package com.torbelor.model.ps;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * 代表一个贴图板，表示一个“画面”
 */
public class PastePicBoard implements IPastePicBoard {
    private final List<IPastePic> pastePics = new ArrayList<>();
    private IPastePic selectedPastePic;
    /**
     * A BehaviorSubject replays the latest selection, including a null from remove, to each new
     * subscriber.
     */
    private Subject<IPastePic, IPastePic> selectionSubject = BehaviorSubject.create();
    @Nullable
    private JalvitiaSize size;

    @Inject
    public PastePicBoard() {
    }

    @Override
    public void add(IPastePic pastePic) {
        pastePics.add(pastePic);

        // A pic added already selected goes through select, so the other pics are cleared and the
        // selection is published.
        if (pastePic.isSelected()) {
            select(pastePic);
        }
    }

    @Override
    public List<IPastePic> getPastePics() {
        // Returns the live list rather than a copy, so changes made by callers change the board.
        return pastePics;
    }

    @Override
    public Observable<IPastePic> observeSelection() {
        return selectionSubject;
    }

    @Override
    public void select(IPastePic pastePic) {
        this.selectedPastePic = pastePic;

        // Walks backward, so moving the selected pic to the end leaves the indices still to be
        // visited unchanged.
        for (int i = pastePics.size() - 1; i >= 0; -- i) {
            IPastePic curPastePic = pastePics.get(i);
            boolean isSelected = curPastePic == pastePic;
            curPastePic.setSelected(isSelected);

            // 在前端显示那些刚刚选择了的图层
            if (isSelected) {
                pastePics.remove(pastePic);
                pastePics.add(pastePic);
            }
        }

        selectionSubject.onNext(pastePic);
    }

    @Override
    public void remove(IPastePic pastePic) {
        pastePics.remove(pastePic);

        // 发布一个空图层以表示本次选择事件
        selectionSubject.onNext(null);
    }

    @Nullable
    @Override
    public JalvitiaSize getSize() {
        return size;
    }

    @Override
    public void setSize(JalvitiaSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "PastePicBoard{" +
                "pastePics=" + pastePics +
                ", selectedPastePic=" + selectedPastePic +
                '}';
    }
}
