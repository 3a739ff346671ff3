/*
 * Keeps a fixed set of multiple-choice questions in the quiz_questions table of the GoQuiz.db
 * SQLite file and reads them back as Question objects. On first open, onCreate builds the table
 * and seeds five questions through fillQuizzesTable and insertQuizzes, which write through the
 * database field. getAllQuestions later points that field at a readable database and copies every
 * row into a list. Raising DATABASE_VERSION makes onUpgrade drop the table and seed it again.
 */
package com.zaldetor.myapplication11;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QuizDbHelper extends SQLiteOpenHelper{
    private static final String DATABASE_NAME = "GoQuiz.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Shared by the seeding and query methods. It is set in onCreate and again in getAllQuestions,
     * and insertQuizzes needs it set first.
     */
    private SQLiteDatabase database;

    QuizDbHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before fillQuizzesTable runs, because insertQuizzes writes through this
        // field rather than through db.
        database = db;

        final String SQL_CREATE_QUIZ_TABLE = "CREATE TABLE quiz_questions ( _id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, option5 TEXT, answer_nr INTEGER)";
        db.execSQL(SQL_CREATE_QUIZ_TABLE);
        fillQuizzesTable();

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any stored rows are lost; the table is rebuilt and refilled with the same five
        // questions.
        db.execSQL("DROP TABLE IF EXISTS quiz_questions");
        onCreate(db);
    }
    private void fillQuizzesTable() {
        // Each Question takes the question text, five options in order and an answer_nr integer,
        // each stored in its matching column.
        Question q1 = new Question("Which one is the key stimulant of stomach acid secretion?","Acetylcholine ","Somatostatin","Secretin","Ghrelin","GIP",1);
        insertQuizzes(q1);
        Question q2 = new Question("Erosion of which artery is most common in duodenal ulcer?","Gastroduodenal artery","Superior pancreatoduodenal artery","Inferior pancreatoduodenal artery","Superior mesenteric artery","Splenic artery",1);
        insertQuizzes(q2);
        Question q3 = new Question("Regarding autosomal reccesive disorder which one is true?","Occurs in heterozygous state","Presentation at later stage of life","Uniform deformity than ADD ","Complete penetrance is not common","Parents of affected individual is always affected",3);
        insertQuizzes(q3);
        Question q4 = new Question("Which point is mandatory for precordium examination of a female patient?","Female attendant","Consent","Both attendant and consent","Washing of hands","None of the above",3);
        insertQuizzes(q4);
        Question q5 = new Question("Which of the following features is not associated with aplastic anemia?","Purpura","Epistaxis","Gum bleeding","Generalized lymphadenopathy ","Fever",4);
        insertQuizzes(q5);
    }

    private void insertQuizzes(Question quiz) {
        ContentValues cv = new ContentValues();
        cv.put("question", quiz.getQuestion());
        cv.put("option1", quiz.getOption1());
        cv.put("option2", quiz.getOption2());
        cv.put("option3", quiz.getOption3());
        cv.put("option4", quiz.getOption4());
        cv.put("option5", quiz.getOption5());
        cv.put("answer_nr", quiz.getAnswerNr());
        // _id is left out so that AUTOINCREMENT assigns it.
        database.insert("quiz_questions", null, cv);
    }
    public ArrayList<Question> getAllQuestions() {
        ArrayList<Question> quizList = new ArrayList<>();
        // getReadableDatabase runs onCreate first if the database does not exist yet, so the first
        // call here also seeds the table.
        database = getReadableDatabase();

        Cursor c = database.query(
                "quiz_questions",
                new String[]{"_id", "question", "option1", "option2", "option3", "option4", "option5", "answer_nr"},
                null,
                null,
                null,
                null,
                null,
                null
        );

        // moveToFirst returns false for an empty table, which gives an empty list. _id is selected
        // but not copied into Question.
        if (c.moveToFirst()) {
            do {
                Question quiz = new Question();
                quiz.setQuestion(c.getString(c.getColumnIndex("question")));
                quiz.setOption1(c.getString(c.getColumnIndex("option1")));
                quiz.setOption2(c.getString(c.getColumnIndex("option2")));
                quiz.setOption3(c.getString(c.getColumnIndex("option3")));
                quiz.setOption4(c.getString(c.getColumnIndex("option4")));
                quiz.setOption5(c.getString(c.getColumnIndex("option5")));
                quiz.setAnswerNr(c.getInt(c.getColumnIndex("answer_nr")));
                quizList.add(quiz);
            } while (c.moveToNext());
        }
        // The cursor is closed before returning, while the database stays open in the field.
        c.close();
        return quizList;
    }
}
