package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerSignUpResponse;

/**
 * Document upload results carry the document type they were started with; the registration
 * result has only the response.
 */
public interface DealerSignUpCallback {
    void onDealerUploadDocumentSuccess(ImageUpload imageUpload, String documentType);

    void onDealerUploadDocumentFailed(String message, String documentType);

    void onDealerUploadProfileSuccess(DealerSignUpResponse response);
}
