package org.cocos2dx.lib;

/**
 * Resource ids used by the library.
 */
public final class R
{
    public final static class string
    {
        public final static int send = 2131427416;
        public final static int go = 2131427407;
        public final static int search = 2131427414;
        public final static int done = 2131427406;
        public final static int next = 2131427411;
        /**
         * Hiding constructor for Java best practices.
         */
        private string() {
        }
    }

    /**
     * Hiding constructor for Java best practices.
     */
    private R() {
    }
}
