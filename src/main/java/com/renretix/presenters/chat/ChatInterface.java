/*
 * Declares the chat screen's presenter and view pair: the presenter is bound to a view and asked
 * to load an order's chat, and the view reports loading, errors and the built chat URL.
 */
package com.renretix.presenters.chat;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;

public interface ChatInterface {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void loadURL(Long orderId, String token, String apiUrl);

        void initPresenter(View view);
    }

    interface View extends BaseView {
        void onError();

        void showLoading();

        void hideLoading();

        void onBuildURL(String urlChat);
    }
}
