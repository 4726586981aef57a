/*
 * Turns a playlist location into a list of entries. parseM3u decides between an HTTP fetch through
 * the ApiClient and a local file, opens a UTF-8 reader, and lets parse walk it line by line. Each
 * #EXTINF line is held as pending until the next uri line turns it into an entry. The finally
 * block closes the HTTP response on every path, including the early returns.
 */
package m3u;

import com.syteto.data.repository.database.model.MiraDBM3uModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiClient;
import okhttp3.Response;

/**
 * Reads an M3U playlist, from the web (http, https) or a file on the device, into entries for a
 * package. Each "#EXTINF:<duration> key="value" ...,<title>" line names the entry that the next
 * uri line plays: tvg-logo is its image, group-title its group. Lines that cannot be read are
 * skipped; a playlist that cannot be had gives no entries.
 */
public final class M3uRepository {
    /**
     * Matches key="value" pairs. Keys may hold letters, digits, underscores and hyphens; values
     * cannot contain a quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public final ApiClient apiClient;

    public M3uRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public final ArrayList<MiraDBM3uModel> parseM3u(String uri) {
        ArrayList<MiraDBM3uModel> entries = new ArrayList<>();
        if (uri == null || uri.trim().isEmpty()) {
            return entries;
        }
        String location = uri.trim();
        boolean web = location.startsWith("http://") || location.startsWith("https://");
        // Only web locations go through the ApiClient; for files, response stays null and the
        // finally block closes nothing.
        Response response = web ? this.apiClient.fetch(location) : null;
        try {
            InputStream in;
            if (web) {
                // A failed status or a missing body gives the empty list rather than an exception.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return entries;
                }
                in = response.body().byteStream();
            } else {
                File file = new File(location.startsWith("file://") ? location.substring(7) : location);
                if (!file.isFile()) {
                    return entries;
                }
                in = new FileInputStream(file);
            }
            // try-with-resources closes the reader and the stream beneath it, the file stream
            // included.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                parse(reader, entries);
            }
        } catch (Exception e) {
            // Entries parsed before a failure are kept and returned.
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return entries;
    }

    private static void parse(BufferedReader reader, ArrayList<MiraDBM3uModel> entries) throws java.io.IOException {
        // A single timestamp is taken per parse and shared by every entry it creates.
        String createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // pending holds the title, logo and group of the last #EXTINF until its uri arrives;
        // duration belongs with it.
        String[] pending = null;
        int duration = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            // Strips a byte order mark, which would otherwise stop the first line from matching
            // #EXTINF.
            line = line.replace("\uFEFF", "").trim();
            if (line.startsWith("#EXTINF:")) {
                // Drops an earlier entry whose uri never came, so the new #EXTINF replaces it even
                // when the new line itself is skipped.
                pending = null;
                String info = line.substring(8);
                int comma = titleComma(info);
                if (comma < 0) {
                    continue;
                }
                String head = info.substring(0, comma).trim();
                // Splits the duration from the attributes: -1 tvg-logo="a.png" gives "-1" and
                // tvg-logo="a.png".
                String[] parts = head.split("\\s+", 2);
                try {
                    // Parsed as a float and then truncated, so 10.5 becomes 10 and -1 stays -1. An
                    // unparseable duration skips the line and leaves pending null.
                    duration = (int) Float.parseFloat(parts[0]);
                } catch (NumberFormatException e) {
                    continue;
                }
                HashMap<String, String> attributes = new HashMap<>();
                Matcher matcher = ATTRIBUTE.matcher(parts.length > 1 ? parts[1] : "");
                while (matcher.find()) {
                    // Keys are lowercased so that TVG-LOGO and tvg-logo match; when a key repeats,
                    // its last value wins.
                    attributes.put(matcher.group(1).toLowerCase(Locale.ROOT), matcher.group(2));
                }
                String title = info.substring(comma + 1).trim();
                // An empty title falls back to tvg-name. Absent attributes give null.
                pending = new String[]{title.isEmpty() ? attributes.get("tvg-name") : title, attributes.get("tvg-logo"), attributes.get("group-title")};
            } else if (!line.isEmpty() && !line.startsWith("#") && pending != null) {
                entries.add(new MiraDBM3uModel(pending[0], pending[1], line, pending[2], duration, 0L, createdDate));
                // Cleared so that a second uri line does not reuse the same info.
                pending = null;
            }
        }
    }

    /**
     * The comma that starts the title: the first one outside quotes.
     */
    private static int titleComma(String info) {
        // Tracks quote parity. For -1 group-title="A,B",News the comma inside the quotes is passed
        // over and the index of the one before News is returned; with no such comma the result is
        // -1.
        boolean quoted = false;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }
}
