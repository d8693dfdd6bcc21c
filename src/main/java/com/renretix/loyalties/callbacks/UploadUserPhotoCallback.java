package com.renretix.loyalties.callbacks;

import com.renretix.presenters.base.RetriableTask;

/**
 * Gets the outcome of uploading the user's photo: the new avatar path, or a failure.
 */
public interface UploadUserPhotoCallback extends RetriableTask.RetriableTaskCallback {
    void onUploadSuccess(String avatar);

    void onUploadFailure();
}
