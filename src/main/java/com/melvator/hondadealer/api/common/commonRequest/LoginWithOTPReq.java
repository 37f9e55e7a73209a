package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Body of the login-OTP calls. Nothing in the app builds it yet, so it has no fields and Gson
 * serializes it as an empty JSON object.
 */
public class LoginWithOTPReq {
}
