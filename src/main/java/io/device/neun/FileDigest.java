/*
 * Command-line tool that prints hex message digests. The first argument names an algorithm, or ALL
 * or * for every available one. Each later argument is hashed as a file, as every regular file
 * directly inside a directory, or, if neither exists, as the text itself. With no further
 * arguments, standard input is hashed.
 */
package io.device.neun;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.digest.MessageDigestAlgorithms;

public class FileDigest {
    public final String[] arguments;
    public final String algorithm;
    public final String[] files;

    /**
     * args[0] becomes the algorithm and the rest are copied into files; a lone algorithm leaves
     * files null, which later means reading standard input. Empty args throw with a usage message.
     */
    public FileDigest(String[] args) {
        if (args == null) {
            throw new IllegalArgumentException("args");
        }
        if (args.length == 0) {
            throw new IllegalArgumentException(String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...", FileDigest.class.getName()));
        }
        this.arguments = args;
        this.algorithm = args[0];

        if (args.length > 1) {
            this.files = new String[args.length - 1];
            System.arraycopy(args, 1, this.files, 0, this.files.length);
        } else {
            this.files = null;
        }
    }

    public static void main(String[] args) throws IOException {
        new FileDigest(args).run();
    }

    public final void printDigest(String prefix, final byte[] digest) {
        printDigestLine(prefix, digest, null);
    }

    /**
     * Output is the prefix, then lowercase hex, then two spaces and the suffix when one is given,
     * e.g. "MD5 " + digest + "  a.txt".
     */
    public final void printDigestLine(String prefix, final byte[] digest, final String lineSuffix) {
        System.out.println(prefix + Hex.encodeHexString(digest) + (lineSuffix != null ? "  " + lineSuffix : ""));
    }

    public final void run() throws IOException {
        if (this.algorithm.equalsIgnoreCase("ALL") || this.algorithm.equals("*")) {

            digestAll(MessageDigestAlgorithms.values());
            return;
        }

        // The name is first tried as given with the JDK providers; if that fails, commons-codec is
        // asked for the upper-cased name.
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance(this.algorithm);
        } catch (Exception e) {
            // not known to the providers; the upper-case lookup below is tried instead
        }

        if (md != null) {
            digestFiles("", md);
        } else {
            digestFiles("", DigestUtils.getDigest(this.algorithm.toUpperCase(Locale.ROOT)));
        }
    }

    public final void digestString(final String prefix, final String algorithm) throws IOException {
        digestFiles(prefix, DigestUtils.getDigest(algorithm));
    }

    /**
     * The parameter named algorithm is only the prefix printed before each digest. Each completed
     * digest resets md, so one instance serves every argument in turn.
     */
    public final void digestFiles(final String algorithm, final MessageDigest md) throws IOException {
        if (this.files == null) {
            printDigest(algorithm, DigestUtils.digest(md, System.in));
            return;
        }

        for (final String arg : this.files) {
            final File file = new File(arg);

            if (file.isFile()) {
                printDigestLine(algorithm, DigestUtils.digest(md, file), arg);
            } else if (file.isDirectory()) {
                // listFiles returns null for unreadable directories, which are then skipped
                // silently.
                final File[] list = file.listFiles();

                if (list != null) {
                    digestDirectory(algorithm, md, list);
                }
            } else {
                printDigest(algorithm, md.digest(arg.getBytes(Charset.defaultCharset())));
            }
        }
    }

    /**
     * Only regular files at this level are hashed, and lines show the bare file name, not its
     * path.
     */
    public final void digestDirectory(final String algorithm, final MessageDigest md, File[] files) throws IOException {
        for (final File file : files) {
            if (!file.isFile()) {
                continue;
            }

            printDigestLine(algorithm, DigestUtils.digest(md, file), file.getName());
        }
    }

    public final void digestAll(final String[] algorithms) throws IOException {
        for (final String algorithm : algorithms) {
            // Algorithms the runtime does not support are skipped; each remaining one is printed
            // with its name and a space as prefix.
            if (!DigestUtils.isAvailable(algorithm)) {
                continue;
            }

            digestString(algorithm + " ", algorithm);
        }
    }

    @Override
    public String toString() {
        return String.format("%s %s", super.toString(), Arrays.toString(this.arguments));
    }
}
