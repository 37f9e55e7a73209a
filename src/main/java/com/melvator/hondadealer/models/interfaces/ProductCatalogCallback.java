/*
 * Implementers must handle both catalog results, a listing and a detail response. With two
 * abstract methods, it cannot be a lambda.
 */
package com.melvator.hondadealer.models.interfaces;

import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogDetailResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse;

/**
 * Interface to update Product Catalog
 */

public interface ProductCatalogCallback {
    public void onProductCatalogUpdate(ProductCatalogResponse productCatalogResponse);

    void onProductCatalogDetailUpdate(ProductCatalogDetailResponse productCatalogDetailResponse);
}
