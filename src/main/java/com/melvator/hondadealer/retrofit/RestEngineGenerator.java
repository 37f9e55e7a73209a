package com.melvator.hondadealer.retrofit;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.utils.HondaDealerApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds RestEngine services against the backend. The API base URL is the string resource
 * R.string.base_url; it must end in /api/ (see RestEngine). The page and media addresses below
 * are constants so that they can be read before the Application starts; they share the host of
 * HOST_URL, which must stay the host of R.string.base_url (both now http://127.0.0.1:8089/).
 * No Authorization header is added here: callers pass the full "Bearer ..." value.
 */
public class RestEngineGenerator {

    /** Root of the backend host; R.string.base_url is this + "api/". */
    public static final String HOST_URL = "http://127.0.0.1:8089/";

    /** Payment page opened in PaymentWebViewActivity. */
    public static final String PAYMENT_URL = HOST_URL + "payment";
    /** Prefix for product image names. */
    public static final String PRODUCT_CATEGORY = HOST_URL + "media/product/";
    /** Prefix for news and event (CMS) image names. */
    public static final String CMS_MEDIS_URL = HOST_URL + "media/cms/";
    public static final String ABOUT_US_URL_DEALER = HOST_URL + "pages/about-dealer";
    public static final String ABOUT_US_URL_ADVISOR = HOST_URL + "pages/about-advisor";
    public static final String FAQ_URL_DEALER = HOST_URL + "pages/faq-dealer";
    public static final String HELP_DESK_URL_DEALER = HOST_URL + "help-desk";
    /** The welcome kit PDF that the dealer drawer downloads. */
    public static final String WELCOME_KIT_URL = HOST_URL + "welcomekitmobile.php";

    private static final OkHttpClient httpClient = new OkHttpClient();

    private static String getBaseUrl() {
        HondaDealerApplication application = HondaDealerApplication.getInstance();
        // Before the Application exists the same address is built from HOST_URL.
        if (application == null)
            return HOST_URL + "api/";
        return application.getString(R.string.base_url);
    }

    /**
     * A Retrofit is built per service, so its callbacks go to the main looper current at the call.
     */
    private static <S> S create(Class<S> serviceClass, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createEngine(Class<S> serviceClass) {
        return create(serviceClass, httpClient);
    }

    /**
     * Same base URL and converter, with connect, read and write timeouts of timeoutMs each, for
     * uploads.
     */
    public static <S> S createServiceForLongRunning(Class<S> serviceClass, int timeoutMs) {
        OkHttpClient client = httpClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        return create(serviceClass, client);
    }
}
