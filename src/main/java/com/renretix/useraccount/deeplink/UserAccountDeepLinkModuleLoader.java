/*
 * Maps incoming URIs to one handler class by comparing them against a fixed table of URI
 * templates. The table is built once when the class is loaded and is read-only afterwards.
 * parseUri walks that table in order and returns the first entry that accepts the URI, or null
 * when none does. Every template targets UserAccountDeepLinkHandler, so this loader only decides
 * whether a URI belongs here, not which screen or action handles it. Half of the host-based
 * templates carry an extra origin={origin} path segment whose value the library captures; the
 * other half accept the same path without it.
 */
package com.renretix.useraccount.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DeepLinkDispatch Parser contract, so the library or app code can hand it a raw
 * URI string and get back the matching DeepLinkEntry. It holds no instance state; all lookup data
 * lives in the static REGISTRY, so any number of instances behave identically. Because the class
 * is final and REGISTRY is public, other code can read the entries directly but cannot extend the
 * matching rules by subclassing. Supporting a new host, scheme or path means adding explicit
 * entries here, since nothing below builds templates from patterns or wildcards.
 */
public final class UserAccountDeepLinkModuleLoader implements Parser {

    public static final List<DeepLinkEntry> REGISTRY = Collections
            .unmodifiableList(Arrays.asList(
                new DeepLinkEntry("brandone://brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-do.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one-pa.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one-cr.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two-ec.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two-pe.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-do.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-do.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-cl.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-ar.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-bo.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-do.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-py.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-uy.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three.example/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://www.brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://www.brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-do.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one-pa.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-one-cr.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two-ec.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two-pe.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-two.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-do.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-do.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-cl.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-ar.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-bo.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-do.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-py.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three-uy.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://www.brand-three.example/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandone://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandtwo://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("brandthree://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null)
            ));

    /**
     * Resolves a raw URI string to the template that accepts it by delegating each comparison to
     * DeepLinkEntry.matches, so scheme, host and path rules come from the library rather than from
     * code here. The result is the shared entry object from REGISTRY, not a copy. A caller that
     * gets null must treat the URI as not handled by this module. In the worst case, a URI that
     * matches nothing costs 158 matches calls, because the scan has no index by scheme or host.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        // Iterates in declaration order, so list position decides precedence if two templates ever
        // accept the same URI. Moving or inserting entries can change which entry wins in that
        // case, though every entry points at the same handler class.
        for (final DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                // Returns on the first match without checking later entries, so at most one entry
                // is ever reported. Two templates that both accept a URI cannot be detected from
                // this method's result.
                return entry;
            }
        }

        // Reached only when no template accepted the URI, including a URI with an unlisted scheme,
        // such as ftp, or an unlisted host. The method signals that with null rather than an
        // exception, so callers decide how unmatched links are treated.
        return null;
    }
}
