package io.device.neun;

/** Stand-in: HttpClient's AuthSchemeFactory under its shrunk names (b = newInstance). */
public interface uw {
    sw b(ct4 params);
}
