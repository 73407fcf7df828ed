/*
 * Holds the prompt text for the missing-number puzzles as one read-only list of strings kept in a
 * singleton object, so it is built once and shared by every reader. Each element is a full prompt.
 * An element's position in the list is the only thing that tells it apart from other elements with
 * the same text.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

/**
 * As a Kotlin object, its list is created when the object is first accessed and kept for the rest
 * of the process, so nothing here depends on a Context or on screen state.
 */
object MissingNumberQuestions {
   /**
    * Entries split across lines with + are joined into a single element, so each multi-line puzzle
    * fills one index; the entry running from "2 = 6" to "6 = ?" becomes one string with five \n
    * breaks and six lines of text. Inserting or removing an element shifts every later index.
    * Because "Find Missing Number" appears many times, indexOf on that text returns the first of
    * them. The " , " spacing, the trailing "..." and the "\n" before each instruction are part of
    * the stored text.
    */
   val questions= listOf(
        "0 , 2 , 4 , 6 , 8 , 10 , ... \nFind out next term",
        "1 , 4 , 9 , 16 , 25 , 36 , ... \nFind out next term",
        "Count Triangles",
        "Find out missing number\n" +
                "2 = 6\n" +
                "3 = 12\n" +
                "4 = 20\n" +
                "5 = 30\n" +
                "6 = ?",
        "Find out missing number\n" +
                "60 : 30 : : 4 : ?",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "A , D , I , P , ... \nComplete Series",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "132 , 156 , ? , 210 , 248 , 272... \nFind out Missing  Number",
        "Find Missing Number",
        "100 , 15 , 85 , 20 , 70 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "B , E , J , Q , ... \nComplete Series",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "8 × 27 = 24\n" +
                "7 × 729 = 63\n" +
                "11 × 343 = ?",
        "Find Missing Number",
        "25 , 36 , 48 , 64 , 89 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "300 , 291 , 286 , 283 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "568 , 284 , 292 , 146 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "1 × 3 = 10\n" +
                "3 × 5 = 28\n" +
                "5 × 7 = 54\n" +
                "? × 9 = 92",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "49 , 42 , 56 , 25 , 18 , ... \nFind out next term",
        "Find Missing Number",
        "Find out missing number\n" +
                "36 : 45 : : 37 : ?",
        "Find Missing Number",
        "9 , 11 , 17 , 29 , 49 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "1 , 2 , 6 , 30 , ... \nFind out next term",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "15 : 216 : : 18 : ?",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Y , B , T , G , O , L ,... \nComplete Series",
        "Find Missing Number",
        "4 , ? , 48 , 100 , 180\n" +
                "Find out missing number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "8 - 2 = 32\n" +
                "9 - 3 = 27\n" +
                "12 - 4 = 36\n" +
                "18 - 3 = ?",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "6 , 10 , 18 , 34 , ... \nFind out next term",
        "Find Missing Number",
        "Find out missing number\n" +
                "25 : 103 : : 43 : ?",
        "Find Missing Number",
        "M , 17 , Q , 65 , L , ? ... \nComplete Series",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "1 , 5 , 21 , 85 , ?\n" +
                "Find out missing number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "9 + 2 = 17\n" +
                "7 + 2 = 15\n" +
                "5 + 3 = 32\n" +
                "8 + 4 = ?",
        "Find Missing Number",
        "15 , 40 , 110 , 315 , ?\n" +
                "Find out missing number",
        "Find Missing Number",
        "Find Missing Number",
        "Find Missing Number",
        "6 , 10 , 14 , 23 , 32 , ? , 64\n" +
                "Find out missing number",
        "Find Missing Number",
        "Find Missing Number",
        "Find out missing number\n" +
                "16 : 22 : : 36 : ?",
        "Find Missing Number"
    )
}
