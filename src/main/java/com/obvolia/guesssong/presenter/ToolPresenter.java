/*
 * Presenter bound to an AdView that only builds an ExtraRepositoryImpl, held as ExamMarker, and
 * starts no requests itself.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.ExtraRepositoryImpl;
import com.obvolia.guesssong.view.AdView;
import com.obvolia.guesssong.view.ExamMarker;
import com.obvolia.guesssong.view.ShopMarker;

public class ToolPresenter extends BasePresenter<AdView> implements ShopMarker {
    private ExamMarker service;

    public ToolPresenter() {
        service = new ExtraRepositoryImpl();
    }
}
