/*
 * Singleton wrapper for PhoneBean rows in the file PhoneBean-db, keyed for deletes and searches by
 * the PhoneNum property. initDbHelp must run before any other call: it opens the file through
 * DevOpenHelper, wraps it in a DaoMaster and keeps the PhoneBeanDao from a new session. Until then
 * that field is null and every method throws NullPointerException. Writes overwrite rows with the
 * same key, list writes and deletes run in one transaction, and the search and delete-all calls
 * print and absorb exceptions.
 */
package com.syvolin.intentsdklibrary.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PhoneBeanSqlUtil {

    /**
     * Built at class load, so getInstance needs no locking.
     */
    private static final PhoneBeanSqlUtil ourInstance = new PhoneBeanSqlUtil();

    private PhoneBeanDao mPhoneBeanDao;

    public static PhoneBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PhoneBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        // 初始化
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PhoneBean-db", null);
        // A new file gets all five tables, since onCreate creates the whole schema.
        SQLiteDatabase mSqLiteDatabase=helper.getWritableDatabase();
        //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster mDaoMaster = new DaoMaster(mSqLiteDatabase);
        DaoSession mDaoSession=mDaoMaster.newSession();
        // Repeating this call replaces the DAO with one from a new session.
        mPhoneBeanDao = mDaoSession.getPhoneBeanDao();
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void add(PhoneBean bean) {
        mPhoneBeanDao.insertOrReplace(bean);
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void addList(List<PhoneBean> bean) {
        // The whole list is written in one transaction, so a failure leaves none of it stored.
        mPhoneBeanDao.insertOrReplaceInTx(bean);
    }


    /**
     * 修改一条数据
     *
     * @param bean
     */
    public void update(PhoneBean bean) {
        // Finds the row by the bean's primary key, which is separate from the PhoneNum matching
        // used by delByID and searchByID.
        mPhoneBeanDao.update(bean);
    }

    /**
     * 删除单条记录
     *
     * @param id
     */
    public void delByID(String id) {
        // A null number becomes an empty string so eq always has a value to bind.
        id = id == null ? "" : id;
        List<PhoneBean> beanList = mPhoneBeanDao.queryBuilder()
                .where(PhoneBeanDao.Properties.PhoneNum.eq(id))
                .list();
        // Skips the delete when nothing matches; all rows with that PhoneNum go in one
        // transaction.
        if (beanList.size() > 0) {
            mPhoneBeanDao.deleteInTx(beanList);
        }
    }


    public void delAll() {
        try {
            List<PhoneBean> data = mPhoneBeanDao.queryBuilder().build().list();
            // Exceptions are printed and the method returns normally.
            mPhoneBeanDao.deleteInTx(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索查询
     * 
     * @param ID
     * @return
     */
    public List<PhoneBean> searchByID(String ID) {
        List<PhoneBean> data = new ArrayList<>();
        try {
            ID = ID == null ? "" : ID;
            data = mPhoneBeanDao.queryBuilder().where(PhoneBeanDao.Properties.PhoneNum.eq(ID)).list();
            if (data != null) {
                return data;
            } else {
                data = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means a failed query yields the empty list made at the start
            // instead of an exception.
            return data;
        }
    }
    

    public List<PhoneBean> searchAll() {
        List<PhoneBean> data = mPhoneBeanDao.queryBuilder().build().list();
        // Null becomes an empty list so callers can iterate directly.
        return data == null ? new ArrayList<PhoneBean>() : data;
    }

}
