package com.google.android.gms.auth.api.signin;

/** Stand-in for Play services' signed-in Google account (sign-in is not rebuilt): the tree only passes it on. */
public class GoogleSignInAccount {
}
