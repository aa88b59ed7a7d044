package app.ads;

import android.text.TextUtils;

import app.text.Strings;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ExpressionTokenizer {
   public static final Pattern wordPattern;
   public static final Pattern doubleQuotedPattern;
   public static final Pattern singleQuotedPattern;
   public static final Pattern namePattern;
   public static final Pattern numberPattern;
   public static final Pattern qualifiedNamePattern;
   public static volatile boolean useThreadLocalMatchers = false;
   public static final ThreadLocalHashMap threadLocalMatchers = new ThreadLocalHashMap();

   static {
      StringFog.decrypt("", "");
      String wordRegex = StringFog.decrypt("", "");
      wordPattern = Pattern.compile(wordRegex);
      String doubleQuotedRegex = StringFog.decrypt("", "");
      doubleQuotedPattern = Pattern.compile(doubleQuotedRegex);
      String singleQuotedRegex = StringFog.decrypt("", "");
      singleQuotedPattern = Pattern.compile(singleQuotedRegex);
      String nameRegex = StringFog.decrypt("", "");
      namePattern = Pattern.compile(nameRegex);
      String numberRegex = StringFog.decrypt("", "");
      numberPattern = Pattern.compile(numberRegex);
      String qualifiedNameRegex = StringFog.decrypt("", "");
      qualifiedNamePattern = Pattern.compile(qualifiedNameRegex);
   }

   public static String findAt(Pattern pattern, String text, int start) {
      Matcher m;
      if (useThreadLocalMatchers) {
         // Reuse one matcher per pattern and thread
         Map matchers = (Map) threadLocalMatchers.get();
         m = (Matcher) matchers.get(pattern);
         if (m == null) {
            m = pattern.matcher("");
            matchers.put(pattern, m);
         }

         m.reset(text);
      } else {
         m = pattern.matcher(text);
      }

      m.region(start, text.length());
      return m.find() ? text.substring(m.start(), m.end()) : null;
   }

   public static ArrayList tokenize(String source, String context, String expression) {
      StringEncoder pool;
      synchronized(StringEncoder.class) {
         pool = StringEncoder.instance;
         if (pool == null) {
            pool = new StringEncoder();
            StringEncoder.instance = pool;
         }
      }

      ArrayList tokens = new ArrayList();
      int index = 0;

      while(index < expression.length()) {
         char current = expression.charAt(index);
         int next = index + 1;
         char following = next < expression.length() ? expression.charAt(next) : '\u0000';
         switch(current) {
            case '\n':
               break;
            case '!':
            case '<':
            case '=':
            case '>':
               if (following == '=') {
                  tokens.add(pool.getPair(current, following));
                  index += 2;
                  continue;
               }

               tokens.add(!pool.enabledFlag ? new TaggedValue(Tag.SYMBOL, String.valueOf(current))
                     : pool.asciiTable[current]);
               break;
            case '+':
            case '-':
               if (following == current) {
                  tokens.add(pool.getPair(current, following));
                  index += 2;
                  continue;
               }

               tokens.add(!pool.enabledFlag ? new TaggedValue(Tag.SYMBOL, String.valueOf(current))
                     : pool.asciiTable[current]);
               break;
            case '%':
            case '(':
            case ')':
            case '*':
            case ',':
            case '.':
            case '/':
            case ':':
            case ';':
            case '?':
            case '[':
            case ']':
            case '{':
            case '}':
               tokens.add(!pool.enabledFlag ? new TaggedValue(Tag.SYMBOL, String.valueOf(current))
                     : pool.asciiTable[current]);
               break;
            case '\"': {
               String quoted = findAt(doubleQuotedPattern, expression, index);
               if (quoted == null) {
                  ErrorLogger.logError(Strings.fromKey("", "", source),
                        LogFormatter.appendAndBuild("", "", context,
                              new StringBuilder()
                                    .append(StringFog.decrypt("",
                                          "")).append(index)), null, null);
                  break;
               }

               String unescaped = dramerex.tq_2.f(1, 1, quoted);
               TaggedValue token;
               synchronized(pool) {
                  token = pool.getCached(pool.nameTable, Tag.PLAIN, unescaped);
               }

               tokens.add(token);
               // Skip the two quote characters as well
               index += unescaped.length() + 2;
               continue;
            }
            case '\'': {
               String quoted = findAt(singleQuotedPattern, expression, index);
               if (quoted == null) {
                  ErrorLogger.logError(Strings.fromKey("", "", source),
                        LogFormatter.appendAndBuild("", "", context,
                              new StringBuilder()
                                    .append(StringFog.decrypt("",
                                          "")).append(index)), null, null);
                  break;
               }

               String unescaped = dramerex.tq_2.f(1, 1, quoted);
               TaggedValue token;
               if (unescaped.length() == 1) {
                  // A single character becomes its numeric code
                  String code = String.valueOf((int) unescaped.charAt(0));
                  synchronized(pool) {
                     token = pool.getCached(pool.pairTable, Tag.LITERAL, code);
                  }
               } else {
                  synchronized(pool) {
                     token = pool.getCached(pool.nameTable, Tag.PLAIN, unescaped);
                  }
               }

               tokens.add(token);
               index += unescaped.length() + 2;
               continue;
            }
            case '&':
            case '|':
               if (following == current) {
                  tokens.add(pool.getPair(current, following));
                  index += 2;
                  continue;
               }
            default: {
               if (Character.isWhitespace(current)) {
                  break;
               }

               String word = findAt(wordPattern, expression, index);
               if (!TextUtils.isEmpty(word)) {
                  int end = word.length() + index;
                  if (end < expression.length() && expression.charAt(end) == '.') {
                     String qualified = findAt(qualifiedNamePattern, expression, index);
                     if (!TextUtils.isEmpty(qualified)) {
                        tokens.add(new TaggedValue(Tag.QUALIFIED, qualified));
                        index += qualified.length();
                        continue;
                     }
                  }

                  TaggedValue token;
                  synchronized(pool) {
                     if (!pool.enabledFlag) {
                        token = new TaggedValue(!StringEncoder.PRIMARY_VARIABLE.equals(word)
                              && !StringEncoder.SECONDARY_VARIABLE.equals(word)
                              ? StringEncoder.KEYWORDS.contains(word) ? Tag.KEYWORD : Tag.IDENTIFIER
                              : Tag.VARIABLE, word);
                     } else {
                        token = pool.getCached(pool.classTable, Tag.IDENTIFIER, word);
                     }
                  }

                  tokens.add(token);
                  index += word.length();
                  continue;
               }

               String name = findAt(namePattern, expression, index);
               if (!TextUtils.isEmpty(name)) {
                  TaggedValue token;
                  synchronized(pool) {
                     token = pool.getCached(pool.pairTable, Tag.VALUE, name);
                  }

                  tokens.add(token);
                  index += name.length();
                  continue;
               }

               String number = findAt(numberPattern, expression, index);
               if (!TextUtils.isEmpty(number)) {
                  TaggedValue token;
                  synchronized(pool) {
                     token = pool.getCached(pool.pairTable, Tag.LITERAL, number);
                  }

                  tokens.add(token);
                  index += number.length();
                  continue;
               }

               ErrorLogger.logError(Strings.fromKey("", "", source),
                     LogFormatter.appendAndBuild("", "", context,
                           new StringBuilder()
                                 .append(StringFog.decrypt("",
                                       "")).append(current)
                                 .append(StringFog.decrypt("",
                                       "")).append(index)), null, null);
               break;
            }
         }

         index = next;
      }

      return tokens;
   }
}
