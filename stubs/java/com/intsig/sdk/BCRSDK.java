package com.intsig.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the business-card recognition engine (no registry serves it): hands the card
 * image to Debian's tesseract (Korean and English data; .ci/run installs them) and sorts the lines
 * it reads into ContactInfo items by their content. The language codes the app passes are not
 * read: tesseract always reads Korean and English, the card as one block of lines (--psm 6: its
 * default page layout drops a Hangul-only line at the top). Recognition runs on a worker thread; the
 * callbacks come on the main thread. Result codes: 0 read, -1 tesseract can't run, -2 the image
 * can't be read.
 */
public final class BCRSDK {
    public interface OnUpdateCallback {
        void onEngineUpdate(String s, String s1);
    }

    public interface ResultCallback {
        boolean onImageProcessed(int result, String image);

        boolean onReceivePrecisedResult(int result, ContactInfo contactInfo);

        boolean onRecognize(int result, ContactInfo contactInfo);
    }

    private static final BCRSDK instance = new BCRSDK();

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    private static final Pattern WEBSITE = Pattern.compile(
            "(?i)(https?://\\S+|www\\.\\S+|\\b[a-z0-9-]+(\\.[a-z0-9-]+)*\\.(com|net|org|kr|biz|info|io)(/\\S*)?\\b)");
    private static final Pattern PHONE = Pattern.compile("\\+?\\(?\\d[\\d\\-. )(]{7,}\\d");
    private static final Pattern FAX_LABEL = Pattern.compile("(?i)(fax|팩스|\\bf\\b)");
    private static final Pattern MOBILE_LABEL = Pattern.compile("(?i)(mobile|cell|h\\.?p|휴대|핸드폰|\\bm\\b)");
    private static final Pattern LABEL = Pattern.compile(
            "(?i)\\b(e-?mail|web(site)?|homepage|tel|phone|fax|mobile|cell|h\\.?p|address|addr|[etfmh])\\b\\s*[.:)]?|(이메일|전화|팩스|휴대폰|휴대|주소|홈페이지)\\s*[.:)]?");
    private static final Pattern COMPANY = Pattern.compile(
            "(?i)(\\(주\\)|㈜|주식회사|유한회사|\\binc\\b|\\bcorp|\\bco\\b\\.?,?|\\bltd\\b|\\bllc\\b|\\bcompany\\b|\\bgroup\\b|그룹)");
    private static final Pattern ADDRESS = Pattern.compile(
            "([가-힣]+(특별시|광역시|시|도|구|군|읍|면|동|로|길)(\\s|\\d|$).*){2,}|(?i)\\d+.*\\b(street|st|road|rd|avenue|ave|suite|floor|fl|building|bldg)\\b");
    private static final Pattern DEPARTMENT = Pattern.compile(
            "(?i)^[가-힣A-Za-z0-9 ]*([가-힣](부|과|팀|실|센터|부서|본부))$|\\b(dept|department|team|division)\\b");
    private static final Pattern TITLE = Pattern.compile(
            "(?i)^([가-힣]*(대표|이사|사장|회장|부장|차장|과장|대리|주임|사원|팀장|실장|원장|본부장|센터장|전무|상무|선임|책임|수석|연구원|매니저|위원|고문|감사|컨설턴트))$"
                    + "|\\b(ceo|cto|cfo|coo|president|director|manager|engineer|designer|developer|consultant|officer|founder|partner|representative)\\b");
    private static final Pattern KOREAN_NAME = Pattern.compile("[가-힣]{2,4}");
    private static final Pattern LATIN_NAME = Pattern.compile("[A-Z][A-Za-z'-]+( [A-Z][A-Za-z'-]+){1,2}");

    private final Handler main = new Handler(Looper.getMainLooper());

    private BCRSDK() {
    }

    public static BCRSDK getInstance() {
        return instance;
    }

    /** Checks that tesseract runs; the template files and the key are not needed by it. */
    public int InitEngine(Context context, File directory, String allTemplatePath, String addressParsePath,
            String appKey, OnUpdateCallback callback) {
        try {
            Process process = new ProcessBuilder("tesseract", "--version")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor() == 0 ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** Starts reading the card at path; the callback hears the outcome. */
    public int RecognizeCard(String path, int[] languages, boolean b1, boolean b2, ResultCallback callback) {
        new Thread(() -> {
            int code;
            ContactInfo info = null;
            try {
                List<String> lines = readLines(path);
                code = lines == null ? -2 : 0;
                if (lines != null) {
                    info = sort(lines);
                }
            } catch (IOException e) {
                code = -1;
            } catch (InterruptedException e) {
                code = -1;
            }
            int result = code;
            ContactInfo contactInfo = info;
            main.post(() -> {
                if (result == 0) {
                    callback.onImageProcessed(0, null);
                }
                callback.onRecognize(result, contactInfo);
            });
        }, "BCRSDK").start();
        return 0;
    }

    /** The lines tesseract reads off the image, or null when it can't read the image. */
    private static List<String> readLines(String path) throws IOException, InterruptedException {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        ProcessBuilder builder = new ProcessBuilder("tesseract", path, "stdout", "-l", "kor+eng", "--psm", "6")
                .redirectError(ProcessBuilder.Redirect.DISCARD);
        // One thread: tesseract's spinning worker threads take minutes on a busy machine.
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim().replaceAll("\\s+", " ");
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return process.waitFor() == 0 ? lines : null;
    }

    /** Sorts the read lines into items by their content. */
    static ContactInfo sort(List<String> lines) {
        ContactInfo info = new ContactInfo();
        String company = null;
        String department = null;
        String title = null;
        String name = null;
        boolean nameWithTitle = false;
        List<String> bareNames = new ArrayList<>();
        List<String> rest = new ArrayList<>();

        for (String line : lines) {
            Matcher m = EMAIL.matcher(line);
            while (m.find()) {
                info.items.add(new ContactInfo.ContactItem(ContactInfo.TYPE_EMAIL, m.group()));
            }
            line = m.replaceAll(" ");
            m = WEBSITE.matcher(line);
            while (m.find()) {
                info.items.add(new ContactInfo.ContactItem(ContactInfo.TYPE_WEBSITE, m.group()));
            }
            line = m.replaceAll(" ");
            m = PHONE.matcher(line);
            int from = 0;
            StringBuilder left = new StringBuilder();
            while (m.find()) {
                String number = m.group().replaceAll("[^\\d+]", "");
                String label = line.substring(from, m.start());
                left.append(label).append(' ');
                from = m.end();
                if (number.replace("+", "").length() < 9) {
                    left.append(m.group());
                    continue;
                }
                int subType = FAX_LABEL.matcher(label).find() ? ContactInfo.PHONE_FAX
                        : MOBILE_LABEL.matcher(label).find() || number.replace("+82", "0").matches("01[016789]\\d+")
                        ? ContactInfo.PHONE_MOBILE : ContactInfo.PHONE_WORK;
                info.items.add(new ContactInfo.PhoneItem(subType, number));
            }
            line = LABEL.matcher(left.append(line.substring(from))).replaceAll(" ")
                    .replaceAll("^[\\s|,:;.·/-]+|[\\s|,:;·/-]+$", "").replaceAll("\\s+", " ");
            if (line.isEmpty() || !line.matches(".*[A-Za-z가-힣].*")) {
                continue;
            }

            if (ADDRESS.matcher(line).find()) {
                info.items.add(new ContactInfo.AddressItem(line));
            } else if (COMPANY.matcher(line).find()) {
                if (company == null) company = line;
            } else if (DEPARTMENT.matcher(line).find()) {
                if (department == null) department = line;
            } else if (TITLE.matcher(line).find()) {
                if (title == null) title = line;
            } else if (line.replace(" ", "").matches("[가-힣]{2,4}") || LATIN_NAME.matcher(line).matches()) {
                bareNames.add(line.matches("[가-힣 ]+") ? line.replace(" ", "") : line);
            } else {
                // A Korean name followed by its title on one line, as "홍길동 과장".
                String[] words = line.split(" ");
                String lineTitle = words.length == 2 && KOREAN_NAME.matcher(words[0]).matches()
                        && TITLE.matcher(words[1]).find() ? words[1] : null;
                if (lineTitle != null && !nameWithTitle) {
                    name = words[0];
                    nameWithTitle = true;
                    if (title == null) title = lineTitle;
                } else {
                    rest.add(line);
                }
            }
        }

        // A bare name line is the name unless a name came with its title, three Hangul syllables
        // first; the next one is the company when none was marked as such.
        bareNames.sort((a, b) -> Boolean.compare(!a.matches("[가-힣]{3}"), !b.matches("[가-힣]{3}")));
        for (String candidate : bareNames) {
            if (name == null) {
                name = candidate;
            } else if (company == null && !candidate.equals(name)) {
                company = candidate;
            }
        }
        if (company == null && !rest.isEmpty()) {
            company = rest.get(0);
        }
        if (name != null) {
            info.items.add(new ContactInfo.NameItem(name));
        }
        if (company != null || department != null || title != null) {
            info.items.add(new ContactInfo.CompanyItem(company, department, title));
        }
        return info;
    }
}
