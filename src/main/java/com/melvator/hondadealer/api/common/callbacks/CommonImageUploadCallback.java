/*
 * Listener for image uploads; both hooks echo a tag string, so one implementer can route the
 * results of several uploads.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;

public interface CommonImageUploadCallback {
    void onImageUploadSuccess(ImageUpload imageUpload, String tag);
    void onImageUploadFailed(String errorMessage, String tag);
}
