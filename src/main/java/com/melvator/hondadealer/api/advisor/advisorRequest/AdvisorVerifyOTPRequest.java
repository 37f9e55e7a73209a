package com.melvator.hondadealer.api.advisor.advisorRequest;

/**
 * Body of the advisor phone OTP check. Nothing in the app builds it yet, so it has no fields and
 * Gson serializes it as an empty JSON object.
 */
public class AdvisorVerifyOTPRequest {
}
