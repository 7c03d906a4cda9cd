/*
 * Builds a pair of lookup tables for login errors, one mapping an error code to a message and one
 * mapping an error code to contact information, and picks the pair from a login type and subtype
 * given to the constructor. The constructor fills both fields once by calling the matching pair of
 * init methods. getLoginMessage and getLoginInfoTo then read those fields, and any code containing
 * 'R' is folded into the single "R" entry. Each init method builds and returns a fresh map, so
 * instances never share a table.
 */
package com.quabelix.app.util;

import java.util.HashMap;

public class YaokoConstLoginMessage {
    /**
     * Error code to the message shown to the user; set only by a constructor, and stays null if
     * the type and subtype match none of the branches.
     */
    HashMap<String, String> messageMap;
    /**
     * Error code to contact information, kept with the same lifetime as messageMap. In every
     * type-specific table only the "R" key has a non-empty value.
     */
    HashMap<String, String> infoToMap;

    /**
     * Default tables have no "R" key, so any code containing 'R' yields null from both getters on
     * an instance built here.
     */
    public YaokoConstLoginMessage() {
        messageMap = initLoginMessage();
        infoToMap = initLoginInfoTo();
    }

    /**
     * Supported pairs are 1/1, 1/2, 1/3, 2/1, 2/5, 3/1, 3/3, 3/5, 4/4, 4/5 and 4/6. Any other
     * pair, for example type 2 with subtype 3, leaves both maps null, and every later getter call
     * then throws NullPointerException.
     */
    public YaokoConstLoginMessage(int loginType, int loginSubType) {
        // The type tests are separate ifs rather than else-ifs, but loginType holds one value, so
        // at most one block assigns the maps.
        if (loginType == 1) {
            if (loginSubType == 1){
                messageMap = initLoginMessage1_1();
                infoToMap = initLoginInfoTo1_1();
            }else if (loginSubType == 2){
                messageMap = initLoginMessage1_2();
                infoToMap = initLoginInfoTo1_2();
            }else if (loginSubType == 3){
                messageMap = initLoginMessage1_3();
                infoToMap = initLoginInfoTo1_3();
            }
        }
        if (loginType == 2) {
            if (loginSubType == 1){
                messageMap = initLoginMessage2_1();
                infoToMap = initLoginInfoTo2_1();
            }else if (loginSubType == 5){
                messageMap = initLoginMessage2_5();
                infoToMap = initLoginInfoTo2_5();
            }
        }
        if (loginType == 3) {
            if (loginSubType == 1){
                messageMap = initLoginMessage3_1();
                infoToMap = initLoginInfoTo3_1();
            }else if (loginSubType == 3){
                messageMap = initLoginMessage3_3();
                infoToMap = initLoginInfoTo3_3();
            }else if (loginSubType == 5){
                messageMap = initLoginMessage3_5();
                infoToMap = initLoginInfoTo3_5();
            }
        }
        // Subtypes are tested here in the order 4, 6, 5. The order does not matter because the
        // tests exclude each other.
        if (loginType == 4) {
            if (loginSubType == 4){
                messageMap = initLoginMessage4_4();
                infoToMap = initLoginInfoTo4_4();
            }else if (loginSubType == 6){
                messageMap = initLoginMessage4_6();
                infoToMap = initLoginInfoTo4_6();
            }else if (loginSubType == 5){
                messageMap = initLoginMessage4_5();
                infoToMap = initLoginInfoTo4_5();
            }
        }
    }

  	//初期化処理
    public HashMap initLoginMessage() {
        // The double-brace form creates an anonymous HashMap subclass and fills it in its
        // initializer. Each call therefore returns a new map.
        return new HashMap<String, String>() {{
            put("G001", "");
            put("G002", "");
            put("G005", "");
        }};
    }
  	//問い合わせ先の初期化処理
    public HashMap initLoginInfoTo() {
        // This table shares G001 and G002 with the default message table, but it has G003 where
        // that table has G005.
        return new HashMap<String, String>() {{
            put("G001", "");
            put("G002", "");
            put("G003", "");
        }};
    }
  	//キーに'R'を含む場合は共通のシステムエラー文言を返す
    public String getLoginMessage(String key) {
        // The match is a case-sensitive substring test, so "R105" and "XR1" both read the "R"
        // entry while "r105" is looked up as is. A null key throws NullPointerException. A code
        // that is not in the map returns null.
        if (key.indexOf('R') != -1) {
            return messageMap.get("R");
        }else{
            return messageMap.get(key);
        }
    }
  	//キーに'R'を含む場合は共通の問い合わせ先を返す
    public String getLoginInfoTo(String key) {
        // Uses the same 'R' folding as getLoginMessage. S9000, 8000 and 7000 occur in message
        // tables but in no type-specific contact table, so for them this returns null even when a
        // message exists.
        if (key.indexOf('R') != -1) {
            return infoToMap.get("R");
        }else{
            return infoToMap.get(key);
        }
    }

    //種別・詳細別エラーメッセージ初期化処理
    public HashMap initLoginMessage1_1() {
        return new HashMap<String, String>() {{
            put("G007","このカードは過去にネットクラブログイン連携済です。ネットクラブIDでログインしてください");
            put("G010","会員番号の入力に誤りがあります。もう一度入力してください");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            // Every code containing 'R' shares this one generic system-error text, which carries
            // its own inquiry number. Subtypes 1/1 and 1/2 differ only by G003.
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo1_1(){
        return new HashMap<String, String>() {{
            put("G007","");
            put("G010","");
            put("G030","");
            // Only this entry has non-empty contact text. Types 1/1 and 1/2 share one contact
            // address, and all other type-specific tables share a different one.
            put("R","https://www.store.example/netclub/contact/");
            put("S999","");
        }};
    }

    public HashMap initLoginMessage1_2() {
        return new HashMap<String, String>() {{
            // G003 is the only key that 1/2 adds over 1/1. Its contact table adds G003 too, so
            // both tables keep the same key set apart from S9000, 8000 and 7000.
            put("G003","会員番号または生年月日が正しくありません。もう一度入力してください。");
            put("G007","このカードは過去にネットクラブログイン連携済です。ネットクラブIDでログインしてください");
            put("G010","会員番号の入力に誤りがあります。もう一度入力してください");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo1_2(){
        return new HashMap<String, String>() {{
            put("G003","");
            put("G007","");
            put("G010","");
            put("G030","");
            put("R","https://www.store.example/netclub/contact/");
            put("S999","");
        }};
    }

    public HashMap initLoginMessage1_3() {
        return new HashMap<String, String>() {{
            // G001 and G015 carry the same text and differ only by the code in brackets. The user
            // can tell the two cases apart only by that suffix.
            put("G001","ご入力のメールアドレスか電話番号が確認できません。ネットクラブご登録時のID情報を正しくご入力ください。(G001)");
            put("G002","ご入力のパスワードに誤りがあります。再度パスワードをご入力ください。（G002）");
            put("G005","このネットクラブIDはアカウントロックされています。時間をおいて再度お試しください。");
            put("G009","ネットクラブ未登録です");
            put("G010","このカードは本アプリでご利用になれません");
            put("G015","ご入力のメールアドレスか電話番号が確認できません。ネットクラブご登録時のID情報を正しくご入力ください。(G015)");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo1_3(){
        return new HashMap<String, String>() {{
            put("G001","");
            put("G002","");
            put("G005","");
            put("G009","");
            put("G015","");
            // G015 and G010 are listed in a different order than in the message table. Order has
            // no effect on a HashMap lookup.
            put("G010","");
            put("G030","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    /**
     * This table is the 1/1 table plus G006.
     */
    public HashMap initLoginMessage2_1() {
        return new HashMap<String, String>() {{
            put("G006","このアカウントは別の端末でログイン済みのため、再度ログインしてください。");
            put("G007","このカードは過去にネットクラブログイン連携済です。ネットクラブIDでログインしてください");
            put("G010","会員番号の入力に誤りがあります。もう一度入力してください");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo2_1(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G007","");
            put("G010","");
            put("G030","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }
    /**
     * G006 and G010 are present but hold empty text. This table lacks S9000, 8000 and 7000, so
     * those codes return null here, unlike in the other type-specific tables.
     */
    public HashMap initLoginMessage2_5() {
        return new HashMap<String, String>() {{
            put("G006","");
            put("G010","");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
        }};
    }
    public HashMap initLoginInfoTo2_5(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G010","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    public HashMap initLoginMessage3_1() {
        return new HashMap<String, String>() {{
            put("G006","このアカウントは別の端末でログイン済みのため、再度ログインしてください。");
            put("G007","このカードは過去にネットクラブログイン連携済です。ネットクラブIDでログインしてください");
            put("G010","会員番号の入力に誤りがあります。もう一度入力してください");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            // Keys such as S001_1 and S001_2 contain no 'R', so they are looked up directly rather
            // than folded into "R". The contact table for 3/1 has no entry for them, nor for G003.
            put("S001_1","このアカウントは退会もしくは一時停止されたためご利用いただけません。(S001_1)");
            put("S001_2","生年月日の登録が完了しておりません。登録完了にはカード申込から約2週間ほどいただいております。時間をおいてから再度お試しください。(S001_2）");

            put("G003","会員番号または生年月日が正しくありません。もう一度入力してください。(G003)");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo3_1(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G007","");
            put("G010","");
            put("G030","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    /**
     * G002 here reads as a combined email-or-password error, not the password-only text used in
     * 1/3. This table has no G015 or G030.
     */
    public HashMap initLoginMessage3_3() {
        return new HashMap<String, String>() {{
            put("G001","ご入力のメールアドレスか電話番号が確認できません。ネットクラブご登録時のID情報を正しくご入力ください。(G001)");
            put("G002","メールアドレスまたはパスワードが正しくありません。もう一度入力してください");
            put("G005","このネットクラブIDはアカウントロックされています。時間をおいて再度お試しください");
            put("G009","ネットクラブ未登録です");
            put("G010","このカードは本アプリでご利用になれません");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");

            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo3_3(){
        return new HashMap<String, String>() {{
            put("G001","");
            put("G002","");
            put("G005","");
            put("G009","");
            put("G010","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    /**
     * Only G006 and G010 differ from 2/5, and both are empty. Unlike 2/5, this table includes
     * S9000, 8000 and 7000.
     */
    public HashMap initLoginMessage3_5() {
        return new HashMap<String, String>() {{
            put("G006","");
            put("G010","");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo3_5(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G010","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    /**
     * G005 and S001 hold empty text here. S001 is the plain key, unlike S001_1 and S001_2 in 3/1.
     */
    public HashMap initLoginMessage4_4() {
        return new HashMap<String, String>() {{
            put("G005","");
            put("G006","このアカウントは別の端末でログイン済みのため、再度ログインしてください。");
            put("G009","ネットクラブ未登録です");
            put("G010","このカードは本アプリでご利用になれません。");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            // Any caller that sends S001_1 under type 4/4 gets null, because only the bare S001
            // key exists in this table.
            put("S001","");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo4_4(){
        return new HashMap<String, String>() {{
            put("G005","");
            put("G006","");
            put("G009","");
            put("G010","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S001","");
            put("S999","");
        }};
    }

    /**
     * G020 appears only in this type's tables.
     */
    public HashMap initLoginMessage4_6() {
        return new HashMap<String, String>() {{
            put("G006","このアカウントは別の端末でログイン済みのため、再度ログインしてください。");
            put("G009","ネットクラブ未登録です");
            put("G010","このカードは本アプリでご利用になれません");
            put("G020","店舗コードが無効です");
            put("G030","このカードはご利用いただけません。詳しくは、カード裏面の［ご注意事項］をお読みください");
            // The "R" text for 4/6 is a shorter form than the generic system-error text used by
            // every other type-specific table.
            put("R","d_6_システムエラーです。問い合わせ番号R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    public HashMap initLoginInfoTo4_6(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G009","");
            put("G010","");
            put("G020","");
            put("G030","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }

    public HashMap initLoginMessage4_5() {
        return new HashMap<String, String>() {{
            // The 4/5 texts for G006 and G010 carry a "d_5_" prefix and differ from the wording
            // that other types use for the same codes.
            put("G006","d_5_カード番号がログイン認証されていない");
            put("G010","d_5_マスタにないです");
            put("R","システムエラーが発生しました。時間をおいて再度お試しください。それでも問題が解決しない場合、お手数ですが下記の「問合番号」とともにお問い合わせください。\n問合番号 : R10X");
            put("S999","サーバーとの通信に失敗しました。通信状況のよいところで再度お試しください");
            put("S9000","サーバーとの通信に失敗しました。通信状態をご確認のうえ再度お試しください。(S9000)");
            put("8000", "メンテナンス中のため情報が取得できません。メンテナンス終了後再度お試しください。(8000)");
            put("7000", "システムエラーが発⽣しました。しばらく待ってから再度お試しください。(7000)");
        }};
    }
    /**
     * The key set matches 2/5 and 3/5. No contact entry exists for S9000, 8000 or 7000.
     */
    public HashMap initLoginInfoTo4_5(){
        return new HashMap<String, String>() {{
            put("G006","");
            put("G010","");
            put("R","https://nc.store.example/member/contacts/new");
            put("S999","");
        }};
    }
}
