/*
 * Empty subclass whose behaviour all comes from BaseFirebaseService.
 */
package ixvavik.adpmb.com.weareallpolice;

import o.BaseFirebaseService;

public class MyFirebaseInstanceIDService extends BaseFirebaseService {
}
