package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Body of the dealer forgot-password reset call. Nothing in the app builds it yet, so it has no
 * fields and Gson serializes it as an empty JSON object.
 */
public class ResetPasswordReq {
}
