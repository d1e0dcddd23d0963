package app.model;

import com.google.android.gms.internal.firebase_auth_api.m1_2;

/** An account-update request to the sign-in backend. */
public class ProfileUpdate {
   public String idToken;
   public String email;
   public String displayName;
   public String photoUrl;
   public String password;
   /** Provider ids to unlink. */
   public final m1_2 deleteProviders = new m1_2();
   /** Attribute names to clear, e.g. "EMAIL", "DISPLAY_NAME", "PHOTO_URL", "delete_passkey". */
   public final m1_2 deleteAttributes = new m1_2();
}
