/*
 * sessionInfo is public and mutable; it stays null until assigned.
 */
package authimpl;

/** A multi-factor session; sessionInfo is the pending sign-in's session token. */
public class SessionHandle {
  public String sessionInfo;
}
