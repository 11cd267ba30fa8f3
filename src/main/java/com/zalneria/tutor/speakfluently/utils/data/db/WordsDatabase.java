package com.zalneria.tutor.speakfluently.utils.data.db;

import R3.s_2;

import dao.WordDao;

public abstract class WordsDatabase extends s_2 {
   /**
    * Room generates WordsDatabase_Impl, which returns one cached DAO per instance.
    */
   public abstract WordDao wordDao();
}
