/*
 * Listener for cart deletion, receiving a DeleteCardResponse; no failure hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.DeleteCardResponse;

public interface DeleteCartCallback {
    void onDeleteCart(DeleteCardResponse updateResponse);
}
