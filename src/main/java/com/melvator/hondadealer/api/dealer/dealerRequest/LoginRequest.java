package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Body of the login_check calls, which nothing uses. It has no fields, so Gson serializes it as
 * an empty JSON object.
 */
public class LoginRequest {
}
