/*
 * Process-wide singleton offering insert, update, delete and query calls over IntentBean rows in
 * the file IntentBean-db. initDbHelp must run before anything else: it opens the file through
 * DevOpenHelper, wraps it in a DaoMaster and keeps only the IntentBeanDao of a new session. Every
 * other method goes through that field and throws NullPointerException while it is still null.
 * Deletes and searches match rows on the IntentID property.
 */
package com.syvolin.intentsdklibrary.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class IntentBeanSqlUtil {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final IntentBeanSqlUtil ourInstance = new IntentBeanSqlUtil();

    private IntentBeanDao mIntentBeanDao;

    public static IntentBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private IntentBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        // 初始化
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "IntentBean-db", null);
        // On first open this creates all five tables in IntentBean-db, not only IntentBean's,
        // because onCreate builds the whole schema.
        SQLiteDatabase mSqLiteDatabase=helper.getWritableDatabase();
        //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster mDaoMaster = new DaoMaster(mSqLiteDatabase);
        DaoSession mDaoSession=mDaoMaster.newSession();
        // A second call replaces the DAO with one from a new master and session, so earlier cached
        // entities are no longer reached through this object.
        mIntentBeanDao = mDaoSession.getIntentBeanDao();
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void add(IntentBean bean) {
        mIntentBeanDao.insertOrReplace(bean);
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void addList(List<IntentBean> bean) {
        // All beans are written in one transaction, so a failure part-way leaves none of them
        // stored.
        mIntentBeanDao.insertOrReplaceInTx(bean);
    }


    /**
     * 修改一条数据
     *
     * @param bean
     */
    public void update(IntentBean bean) {
        // Targets the row whose primary key equals the bean's key; IntentID matching is not used
        // here.
        mIntentBeanDao.update(bean);
    }

    /**
     * 删除单条记录
     *
     * @param id
     */
    public void delByID(String id) {
        // A null id becomes an empty string so the eq condition always has a value to bind.
        id = id == null ? "" : id;
        List<IntentBean> beanList = mIntentBeanDao.queryBuilder()
                .where(IntentBeanDao.Properties.IntentID.eq(id))
                .list();
        // When nothing matches, no delete runs; several rows sharing one IntentID are removed
        // together in one transaction.
        if (beanList.size() > 0) {
            mIntentBeanDao.deleteInTx(beanList);
        }
    }


    public void delAll() {
        try {
            // Every row is loaded before deletion; any exception is printed and the method returns
            // normally.
            List<IntentBean> data = mIntentBeanDao.queryBuilder().build().list();
            mIntentBeanDao.deleteInTx(data);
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
    public List<IntentBean> searchByID(String ID) {
        List<IntentBean> data = new ArrayList<>();
        try {
            ID = ID == null ? "" : ID;
            data = mIntentBeanDao.queryBuilder().where(IntentBeanDao.Properties.IntentID.eq(ID)).list();
            if (data != null) {
                return data;
            } else {
                data = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // This return runs on every path, so an exception from the query is not thrown on; the
            // caller gets the empty list made at the start.
            return data;
        }
    }
    
    public List<IntentBean> searchAll() {
        List<IntentBean> data = mIntentBeanDao.queryBuilder().build().list();
        // A null result becomes an empty list so callers can iterate without a check.
        return data == null ? new ArrayList<IntentBean>() : data;
    }

}
