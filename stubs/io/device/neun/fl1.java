package io.device.neun;

/** Stand-in: HttpClient's CookieSpecProvider under its shrunk names (a = create). */
public interface fl1 {
    al1 a(or4 context);
}
