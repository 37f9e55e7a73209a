/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class OrderCatalogResponse {
}
