/*
 * One-method callback taking a ProductCategoryCatalogResponse, so a lambda or method reference can
 * implement it.
 */
package com.melvator.hondadealer.models.interfaces;

import com.melvator.hondadealer.api.common.commonResponse.ProductCategoryCatalogResponse;

/**
 * Interface to update Product Category Catalog
 */

public interface ProductCategoryCatalogCallback {
    public void onProductCategoryCatalogUpdate(ProductCategoryCatalogResponse productCategoryCatalogResponse);
}
