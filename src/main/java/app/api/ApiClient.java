/*
 * Messaging client of Play services, built from a context, looper, API key, options and settings;
 * API is the one shared key.
 */
package app.api;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.g_2;

import app.apiclient.ClientKey;

/** The messaging client of Play services; held by the token fetcher. */
public class ApiClient {
   public static final ClientKey API = new ClientKey();

   public ApiClient(Context context, Object looper, ClientKey api, a_2 options, g_2 settings) {
   }
}
