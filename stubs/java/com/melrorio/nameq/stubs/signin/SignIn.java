package com.melrorio.nameq.stubs.signin;

/**
 * Stand-in for the Kakao, Naver and Google sign-in services, which can't be had here. It does no
 * network sign-in and makes no key: each call hands back the account set up for its service on
 * this machine, in system properties, or null (a cancelled sign-in) when none is:
 * {@code nameq.signin.naver} an access token for Naver's profile call, {@code nameq.signin.kakao.email}
 * and {@code .id}, {@code nameq.signin.google.email} and {@code .id}.
 */
public final class SignIn {

    /** An account of an outside service: its e-mail and the service's id for it. */
    public static final class Account {
        public final String email;
        public final String id;

        Account(String email, String id) {
            this.email = email;
            this.id = id;
        }
    }

    private SignIn() {
    }

    public static String naverAccessToken() {
        return System.getProperty("nameq.signin.naver");
    }

    public static Account kakao() {
        return account("kakao");
    }

    public static Account google() {
        return account("google");
    }

    private static Account account(String service) {
        String email = System.getProperty("nameq.signin." + service + ".email");
        String id = System.getProperty("nameq.signin." + service + ".id");
        return email == null || id == null ? null : new Account(email, id);
    }
}
