-- The app's subjects database (assets/zjjjjczssubjects.db), made by sqlite3 at build time.
-- Question texts, options and explanations are in the detail files beside it in assets.
PRAGMA user_version = 10;

CREATE TABLE Chapter_table (ChapterNo integer, SubChapterNo integer, ChapterName text, LastQuestionNo integer default 0);
INSERT INTO Chapter_table (ChapterNo, SubChapterNo, ChapterName) VALUES
 (1, 0, '第1章 需求与供给'), (1, 1, '第1节 需求'), (1, 2, '第2节 供给'),
 (2, 0, '第2章 消费者行为'), (2, 1, '第1节 效用'), (2, 2, '第2节 预算约束'),
 (3, 0, '第3章 财政收入'), (3, 1, '第1节 税收');

CREATE TABLE ChapterQuestion_table (QuestionNo integer primary key, PhotoFile text, CorrectAnswer text, ChapterID integer,
 SubChapterID integer, QuestionType integer, DidNumber integer default 0, ErrorNumber integer default 0, ErrorAnswers text);
CREATE TABLE ExamQuestion_table (QuestionNo integer primary key, PhotoFile text, CorrectAnswer text, ChapterID integer,
 SubChapterID integer, QuestionType integer, DidNumber integer default 0, ErrorNumber integer default 0, ErrorAnswers text);
CREATE TABLE SimulatorQuestion_table (QuestionNo integer primary key, PhotoFile text, CorrectAnswer text, ChapterID integer,
 SubChapterID integer, QuestionType integer, DidNumber integer default 0, ErrorNumber integer default 0, ErrorAnswers text);

INSERT INTO ChapterQuestion_table (QuestionNo, PhotoFile, CorrectAnswer, ChapterID, SubChapterID, QuestionType) VALUES
 (1, NULL, 'A', 1, 1, 1), (2, 'q_photo1.png', 'C', 1, 1, 1), (3, NULL, 'ABD', 1, 1, 2), (4, NULL, 'A', 1, 1, 3),
 (5, NULL, 'B', 1, 2, 1), (6, NULL, 'AC', 1, 2, 2), (7, NULL, 'B', 1, 2, 3), (70, NULL, 'D', 1, 2, 1),
 (390, NULL, 'A', 2, 1, 1), (391, NULL, 'A', 2, 1, 3), (392, NULL, 'BC', 2, 2, 2), (500, NULL, 'C', 2, 2, 1),
 (693, NULL, 'B', 3, 1, 1), (694, NULL, 'B', 3, 1, 3);

INSERT INTO ExamQuestion_table (QuestionNo, PhotoFile, CorrectAnswer, ChapterID, SubChapterID, QuestionType) VALUES
 (11, NULL, 'A', 1, 0, 1), (12, NULL, 'AB', 1, 0, 2), (13, NULL, 'A', 1, 0, 3), (14, NULL, 'B', 1, 0, 1);
INSERT INTO SimulatorQuestion_table (QuestionNo, PhotoFile, CorrectAnswer, ChapterID, SubChapterID, QuestionType) VALUES
 (21, NULL, 'C', 1, 0, 1), (22, NULL, 'D', 1, 0, 1), (23, NULL, 'ACD', 1, 0, 2), (24, NULL, 'B', 1, 0, 3);

CREATE TABLE Exam_table (ChapterNo integer, SubChapterNo integer, ChapterName text, Total float default 0, NumOfRetry integer default 0);
CREATE TABLE Simulator_table (ChapterNo integer, SubChapterNo integer, ChapterName text, Total float default 0, NumOfRetry integer default 0);
INSERT INTO Exam_table (ChapterNo, SubChapterNo, ChapterName) VALUES (1, 0, '2013年真题');
INSERT INTO Simulator_table (ChapterNo, SubChapterNo, ChapterName) VALUES (1, 0, '模拟试卷一');
