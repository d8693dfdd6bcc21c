/*
 * Shows the help chat in a WebView. onCreateView reads the order id, origin and type from the
 * arguments, shows a loading dialog, sets up the WebView and error view, then asks the injected
 * ChatPresenter to load a URL for them. The presenter answers through onBuildURL, which loads the
 * page, or through onError, which swaps in the error view; its button retries with the same
 * arguments. The WebView client hands tel, mailto and sms links to other apps, hides the loading
 * dialog when a page finishes, and tells the activity listener to close when a close URL starts
 * loading.
 */
package com.renretix.activities.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.baseui.components.views.error.CustomErrorView;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.presenters.chat.ChatInterface;
import com.renretix.presenters.chat.ChatPresenter;

import javax.inject.Inject;

public class ChatFragment extends FragmentWithLoading implements ChatInterface.View {

    /**
     * URL and query parameter that signal the chat page wants to close; see onPageStarted and
     * isParamClose.
     */
    private static String alanUrlClose ="alan://close";
    private static String alanParamClose ="do.action";
    private static String PREFIX_TEL_URL = "tel:";
    private static String PREFIX_MAIL_URL = "mailto:";
    private static String PREFIX_SMS_URL = "sms:";
    @Inject
    ChatPresenter chatPresenter;
    @Inject
    ReportHandlerInterface reportHandler;
    private CustomErrorView errorView;
    private Long orderId;
    private String origin;
    private String type;
    private WebView webViewChat;
    private ChatActivityListener chatActivityListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        webViewChat = view.findViewById(R.id.webViewChat);
        errorView = view.findViewById(R.id.errorView);

        // These keys match the ones written by newInstance.
        orderId = getArguments().getLong("order_id");
        origin = getArguments().getString("origin");
        type = getArguments().getString("type");

        initUI();
        // The presenter gets this view before loadURL so it can call back onBuildURL or onError.
        getInstancePresenter().initPresenter(this);
        getInstancePresenter().loadURL(orderId,origin,type);

        return view;
    }

    private void initUI() {

        // Shown before any load starts; onPageFinished hides it.
        showLoading();

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Phone, mail and SMS links go to an external app through ACTION_VIEW. Returning
                // true keeps the WebView from loading them itself, and when no matching app exists
                // the exception is only logged.
                if (url.startsWith(PREFIX_TEL_URL) ||
                        url.startsWith(PREFIX_MAIL_URL) ||
                        url.startsWith(PREFIX_SMS_URL)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        reportHandler.logExceptionHandler(e);
                    }
                    return true;
                } else {
                    // Any other URL is loaded by the WebView itself.
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //Checks if the window is closed with URL
                if (url.equals(alanUrlClose) || isParamClose(url)) {
                    if(getActivity()!=null) {
                        chatActivityListener.onBackFromFragment();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        };
        webViewChat.setWebViewClient(webViewClient);

        webViewChat.getSettings().setBuiltInZoomControls(false);
        webViewChat.getSettings().setJavaScriptEnabled(true);

        setUpErrorView();
    }

    /**
     * Returns true only when the do.action query value equals "close"; a parse failure is logged
     * and treated as not closing.
     */
    private boolean isParamClose(String url) {
        boolean isClose =false;
        try {
            Uri uri = Uri.parse(url);
            if(!Strings.isNullOrEmpty(uri.getQueryParameter(alanParamClose)) && uri.getQueryParameter(alanParamClose).equals("close")){
                isClose = true;
            }
        }catch (Exception e){
            reportHandler.logExceptionHandler(e);
        }
        return isClose;
    }

    @Override
    public void initializeInjectorFragment() {
        RenreTix app = (RenreTix) getActivity().getApplication();
        app.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public ChatInterface.Presenter getInstancePresenter() {
        return this.chatPresenter;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError() {
        webViewChat.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBuildURL(String url) {
        // Hides the error view in case this load is a retry after an earlier onError.
        errorView.setVisibility(View.GONE);
        webViewChat.setVisibility(View.VISIBLE);
        webViewChat.loadUrl(url);
    }

    public void setChatActivityListener(ChatActivityListener chatActivityListener) {
        this.chatActivityListener = chatActivityListener;
    }

    /**
     * Stores the arguments under the keys that onCreateView reads back.
     */
    public static ChatFragment newInstance(Long orderId,String origin,String type) {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        bundle.putString("origin",origin);
        bundle.putString("type",type);

        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setUpErrorView() {
        errorView.setTitle(R.string.connection_error_view_title);
        errorView.setImageResource(R.drawable.ic_connection_error_icon);
        errorView.setPrimaryButtonText(R.string.connection_error_button_title);
        // The lambda's own parameter is named type, so this.type is used to reload with the
        // fragment's stored help type.
        errorView.setOnButtonTouchedCallback(type -> {
            showLoading();
            getInstancePresenter().loadURL(orderId,origin,this.type);
        });
    }
}
