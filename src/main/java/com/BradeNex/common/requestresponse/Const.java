package com.BradeNex.common.requestresponse;

public class Const {
    // intent extra holding an ArrayList<SourceNameItem>
    public static final String KEY_SOURCE_LIST = "source_list";

    // intent extra telling the recipient screens to send a text or an e-mail
    public static final String KEY_TYPE = "type";
    public static final String KEY_TYPE_CONTACT = "contact";
    public static final String KEY_TYPE_EMAIL = "email";

    // properties of one message in the server's listOfMessages
    public static final String KEY_MESSAGES = "message";
    public static final String KEY_ID = "id";
    public static final String KEY_DATE = "createdDate";
}
