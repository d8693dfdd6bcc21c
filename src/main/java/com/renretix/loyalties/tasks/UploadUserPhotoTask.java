/*
 * Uploads a user photo, given as an image string plus a file extension, through the upload
 * connection manager, and turns the connection outcome into upload success or failure calls on the
 * caller's callback. execute records its inputs, hands the manager a ConnectionCallback built for
 * that call, and returns the manager's Disposable so the caller can cancel the request.
 */
package com.renretix.loyalties.tasks;

import com.renretix.loyalties.callbacks.UploadUserPhotoCallback;
import com.renretix.loyalties.services.connections_managers.UploadUserPhotoConnectionManager;
import com.renretix.models.results.UploadUserPhotoResult;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import io.reactivex.disposables.Disposable;

public class UploadUserPhotoTask extends RetriableTask<UploadUserPhotoTask.RequestValues, UploadUserPhotoCallback> {

    /**
     * Obtained once in the constructor from the provider and reused for every execute call.
     */
    UploadUserPhotoConnectionManager connectionManager;

    public UploadUserPhotoTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getUploadUserPhotoManager();
    }

    @Override
    public Disposable execute(RequestValues requestValues, final UploadUserPhotoCallback callback) {
        // Both values sit in inherited fields and are overwritten on each call, so only the latest
        // request and callback are kept.
        this.requestValues = requestValues;
        this.callback = callback;

        // The connection callback is built fresh per call and bound to the callback argument
        // itself, not to the stored field.
        return this.connectionManager.invokeUpdateUserPhoto(requestValues.getImage(), requestValues.getFileExtension(), getUploadUserPhotoCallback(callback));
    }

    private ConnectionCallback<UploadUserPhotoResult> getUploadUserPhotoCallback(final UploadUserPhotoCallback callback) {
        return new ConnectionCallbackWrapper<UploadUserPhotoResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                // The ConnectionError is dropped, so the callback learns only that the upload
                // failed, not why.
                callback.onUploadFailure();
            }

            @Override
            public void serviceDidSuccess(UploadUserPhotoResult response) {
                // Only the avatar from the result reaches the callback; the rest of the result is
                // discarded.
                callback.onUploadSuccess(response.getAvatar());
            }
        };
    }

    public static class RequestValues extends Task.RequestValues {
        private String image;
        private String fileExtension;

        public RequestValues(String image, String fileExtension) {
            this.image = image;
            this.fileExtension = fileExtension;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public String getImage() {
            return image;
        }
    }
}
