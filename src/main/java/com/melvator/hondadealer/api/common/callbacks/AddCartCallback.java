/*
 * Listener handed the AddToCartResponse of an add-to-cart request; no failure method is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;

public interface AddCartCallback {
     void onAddToCartUpdate(AddToCartResponse updateResponse);
}
