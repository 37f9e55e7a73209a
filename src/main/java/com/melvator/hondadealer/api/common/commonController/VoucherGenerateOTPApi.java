/*
 * Declares an empty class with no fields or methods.
 */
package com.melvator.hondadealer.api.common.commonController;

public class VoucherGenerateOTPApi {
}
