package cn.rongcloud.im.server.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese characters into pinyin (lower case, no tones, "v" for ü) for sorting and
 * searching names; a character with several readings gives its first one. Other characters are
 * kept as they are, e.g. "张三abc" gives "zhangsanabc".
 */
public class CharacterParser {

    private static CharacterParser instance = null;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * chs must not be null. An empty string gives an empty result.
     */
    public String getSpelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // Works one UTF-16 char at a time, so a character outside the BMP is passed through as its
        // two surrogate halves.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] pinyins = null;
            try {
                // pinyin4j returns null for a char that is not Chinese. That char is then appended
                // unchanged.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed in the constructor. If this is thrown anyway, the char is
                // kept as it is.
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // A character with several readings takes the first one listed.
                buffer.append(pinyins[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
