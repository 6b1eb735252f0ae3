package io.device.neun;

import java.nio.charset.Charset;
import org.apache.http.impl.auth.BasicScheme;

/** Stand-in: the shrunk name under which the code makes HttpClient's BasicScheme; the real one does the work. */
public class t50 extends BasicScheme implements sw {
    public t50(Charset credentialsCharset) {
        super(credentialsCharset);
    }

    public t50() {
        super();
    }
}
