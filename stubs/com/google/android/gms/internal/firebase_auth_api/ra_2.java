// Stand-in for the crypto library's (key class, primitive class) index (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Objects;

public final class ra_2 {
  private final Class<?> keyClass;
  private final Class<?> primitiveClass;

  public ra_2(Class<?> keyClass, Class<?> primitiveClass) {
    this.keyClass = keyClass;
    this.primitiveClass = primitiveClass;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ra_2)) {
      return false;
    }
    ra_2 other = (ra_2) o;
    return other.keyClass.equals(keyClass) && other.primitiveClass.equals(primitiveClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyClass, primitiveClass);
  }

  @Override
  public String toString() {
    return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
  }
}
