package com.google.firebase.icing;

public final class R {
  private R() {}

  public static final class attr {
    public static final int allowShortcuts = 2130968620;

    public static final int contentProviderUri = 2130968807;

    public static final int corpusId = 2130968823;

    public static final int corpusVersion = 2130968824;

    public static final int defaultIntentAction = 2130968848;

    public static final int defaultIntentActivity = 2130968849;

    public static final int defaultIntentData = 2130968850;

    public static final int documentMaxAgeSecs = 2130968864;

    public static final int featureType = 2130968928;

    public static final int indexPrefixes = 2130969000;

    public static final int inputEnabled = 2130969002;

    public static final int noIndex = 2130969201;

    public static final int paramName = 2130969222;

    public static final int paramValue = 2130969223;

    public static final int perAccountTemplate = 2130969231;

    public static final int schemaOrgProperty = 2130969271;

    public static final int schemaOrgType = 2130969272;

    public static final int searchEnabled = 2130969277;

    public static final int searchLabel = 2130969280;

    public static final int sectionContent = 2130969282;

    public static final int sectionFormat = 2130969283;

    public static final int sectionId = 2130969284;

    public static final int sectionType = 2130969285;

    public static final int sectionWeight = 2130969286;

    public static final int semanticallySearchable = 2130969291;

    public static final int settingsDescription = 2130969292;

    public static final int sourceClass = 2130969314;

    public static final int subsectionSeparator = 2130969342;

    public static final int toAddressesSection = 2130969443;

    public static final int trimmable = 2130969469;

    public static final int userInputSection = 2130969482;

    public static final int userInputTag = 2130969483;

    public static final int userInputValue = 2130969484;

    private attr() {}
  }

  public static final class id {
    public static final int contact = 2131296550;

    public static final int date = 2131296562;

    public static final int demote_common_words = 2131296569;

    public static final int demote_rfc822_hostnames = 2131296570;

    public static final int email = 2131296608;

    public static final int html = 2131296654;

    public static final int icon_uri = 2131296659;

    public static final int index_entity_types = 2131296668;

    public static final int instant_message = 2131296670;

    public static final int intent_action = 2131296671;

    public static final int intent_activity = 2131296672;

    public static final int intent_data = 2131296673;

    public static final int intent_data_id = 2131296674;

    public static final int intent_extra_data = 2131296675;

    public static final int large_icon_uri = 2131296684;

    public static final int match_global_nicknames = 2131296711;

    public static final int omnibox_title_section = 2131296759;

    public static final int omnibox_url_section = 2131296760;

    public static final int plain = 2131296781;

    public static final int rfc822 = 2131296795;

    public static final int text1 = 2131296888;

    public static final int text2 = 2131296889;

    public static final int thing_proto = 2131296909;

    public static final int url = 2131296941;

    private id() {}
  }

  public static final class styleable {
    public static final int Corpus_contentProviderUri = 0;

    public static final int Corpus_corpusId = 1;

    public static final int Corpus_corpusVersion = 2;

    public static final int Corpus_documentMaxAgeSecs = 3;

    public static final int Corpus_perAccountTemplate = 4;

    public static final int Corpus_schemaOrgType = 5;

    public static final int Corpus_semanticallySearchable = 6;

    public static final int Corpus_trimmable = 7;

    public static final int FeatureParam_paramName = 0;

    public static final int FeatureParam_paramValue = 1;

    public static final int GlobalSearchCorpus_allowShortcuts = 0;

    public static final int GlobalSearchSection_sectionContent = 0;

    public static final int GlobalSearchSection_sectionType = 1;

    public static final int GlobalSearch_defaultIntentAction = 0;

    public static final int GlobalSearch_defaultIntentActivity = 1;

    public static final int GlobalSearch_defaultIntentData = 2;

    public static final int GlobalSearch_searchEnabled = 3;

    public static final int GlobalSearch_searchLabel = 4;

    public static final int GlobalSearch_settingsDescription = 5;

    public static final int IMECorpus_inputEnabled = 0;

    public static final int IMECorpus_sourceClass = 1;

    public static final int IMECorpus_toAddressesSection = 2;

    public static final int IMECorpus_userInputSection = 3;

    public static final int IMECorpus_userInputTag = 4;

    public static final int IMECorpus_userInputValue = 5;

    public static final int Section_indexPrefixes = 0;

    public static final int Section_noIndex = 1;

    public static final int Section_schemaOrgProperty = 2;

    public static final int Section_sectionFormat = 3;

    public static final int Section_sectionId = 4;

    public static final int Section_sectionWeight = 5;

    public static final int Section_subsectionSeparator = 6;

    public static final int SectionFeature_featureType = 0;

    public static final int[] AppDataSearch = {};

    public static final int[] Corpus = {
      2130968807, 2130968823, 2130968824, 2130968864, 2130969231, 2130969272, 2130969291,
      2130969469
    };

    public static final int[] FeatureParam = {2130969222, 2130969223};

    public static final int[] GlobalSearch = {
      2130968848, 2130968849, 2130968850, 2130969277, 2130969280, 2130969292
    };

    public static final int[] GlobalSearchCorpus = {2130968620};

    public static final int[] GlobalSearchSection = {2130969282, 2130969285};

    public static final int[] IMECorpus = {
      2130969002, 2130969314, 2130969443, 2130969482, 2130969483, 2130969484
    };

    public static final int[] Section = {
      2130969000, 2130969201, 2130969271, 2130969283, 2130969284, 2130969286, 2130969342
    };

    public static final int[] SectionFeature = {2130968928};

    private styleable() {}
  }
}
