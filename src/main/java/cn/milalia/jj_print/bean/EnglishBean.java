/*
 * Holds one page of a word book as nested data. The page carries a total and a list of words, each
 * word carries a list of meanings, and each meaning carries a list of example sentences. Every
 * field keeps its Java default (0 or null) until a setter fills it, so a page, word or meaning
 * that was never filled has a null list, not an empty one. Callers walking the tree should check
 * each list before iterating it.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of words of a word book (api/enWord/get*EnWordByModulePage).
 */
public class EnglishBean implements Serializable {

    /**
     * Kept apart from content, and nothing here ties it to content's size. A page can report, say,
     * 100 while holding 20 words.
     */
    private int totalSize;
    /**
     * Null until set.
     */
    private List<ContentBean> content;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One word with its phonetics, meanings and the user's read/collect marks (1 = yes).
     */
    public static class ContentBean implements Serializable {

        /**
         * Both ids are plain ints with no check, so 0 is what a word that was never filled
         * reports.
         */
        private int wordId;
        private int moduleId;
        private String word;
        /**
         * The two phonetic strings are stored separately and independently, and either may be null
         * while the other is set.
         */
        private String ipaUs;
        private String ipaUk;
        /**
         * Both marks are ints, not booleans, and 1 means yes. A word that was never filled reads 0
         * for both, so it counts as not collected and not read.
         */
        private int isCollect;
        private int isRead;
        /**
         * Null until set. A word with no meanings set has no list at all, not an empty one.
         */
        private List<EnMeaningEntityListBean> enMeaningEntityList;

        public int getWordId() {
            return wordId;
        }

        public void setWordId(int wordId) {
            this.wordId = wordId;
        }

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getIpaUs() {
            return ipaUs;
        }

        public void setIpaUs(String ipaUs) {
            this.ipaUs = ipaUs;
        }

        public String getIpaUk() {
            return ipaUk;
        }

        public void setIpaUk(String ipaUk) {
            this.ipaUk = ipaUk;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public List<EnMeaningEntityListBean> getEnMeaningEntityList() {
            return enMeaningEntityList;
        }

        public void setEnMeaningEntityList(List<EnMeaningEntityListBean> enMeaningEntityList) {
            this.enMeaningEntityList = enMeaningEntityList;
        }

        /**
         * One meaning: part of speech, Chinese definition and examples.
         */
        public static class EnMeaningEntityListBean implements Serializable {

            /**
             * Part of speech and definition are free strings with no fixed set of values here.
             */
            private String pos;
            private String defCn;
            /**
             * The third level of nesting. It is null until set, like the lists above it.
             */
            private List<EnExampleEntityListBean> enExampleEntityList;

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public String getDefCn() {
                return defCn;
            }

            public void setDefCn(String defCn) {
                this.defCn = defCn;
            }

            public List<EnExampleEntityListBean> getEnExampleEntityList() {
                return enExampleEntityList;
            }

            public void setEnExampleEntityList(List<EnExampleEntityListBean> enExampleEntityList) {
                this.enExampleEntityList = enExampleEntityList;
            }

            /**
             * One example sentence and its translation.
             */
            public static class EnExampleEntityListBean implements Serializable {

                /**
                 * The sentence and its translation are two independent strings, and nothing here
                 * keeps them in step.
                 */
                private String exampleEn;
                private String exampleCn;

                public String getExampleEn() {
                    return exampleEn;
                }

                public void setExampleEn(String exampleEn) {
                    this.exampleEn = exampleEn;
                }

                public String getExampleCn() {
                    return exampleCn;
                }

                public void setExampleCn(String exampleCn) {
                    this.exampleCn = exampleCn;
                }

            }
        }
    }
}
