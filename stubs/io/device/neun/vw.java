package io.device.neun;

/** Stand-in: HttpClient's AuthSchemeProvider under its shrunk names (a = create). */
public interface vw {
    sw a(or4 context);
}
