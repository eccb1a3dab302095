/*
 * Runs two Spring TransactionTemplate transactions with beans from the Container singleton: the
 * first saves two users and returns the first one's id, and the second finds that user by the id
 * and prints every stored UserHibImpl.
 */
package nortavik.core.example;

import nortavik.core.container.Container;
import nortavik.core.persistence.BasicPersistenceManager;
import nortavik.core.persistence.mocks.User;
import nortavik.core.persistence.mocks.hibernate.UserHibImpl;

import java.sql.Timestamp;
import java.util.Date;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The library's example: saves two users through the BasicPersistenceManager in one
 * transaction, then finds one by its id and lists them all in the next.
 */
public class Example {

    public static void main(String[] args) {
        final BasicPersistenceManager manager = Container.getInstance().getBean(
                BasicPersistenceManager.class);
        TransactionTemplate transaction = new TransactionTemplate(Container.getInstance().getBean(
                PlatformTransactionManager.class));

        // The id is read only after save, so it is whatever id save left on the object; it reaches
        // the second callback through the final local.
        final Long id = transaction.execute(new TransactionCallback<Long>() {
            public Long doInTransaction(TransactionStatus status) {
                User ann = user("ann", 31);
                manager.save(ann);
                manager.save(user("bob", 42));
                return ann.getId();
            }
        });

        // A separate transaction, begun after the first one returned and committed, so it reads
        // what was saved there.
        transaction.execute(new TransactionCallback<Void>() {
            public Void doInTransaction(TransactionStatus status) {
                User found = manager.find(UserHibImpl.class, id);
                System.out.println("found " + found.getId() + " " + found.getName());
                // May list more than the two users saved above if the table already held rows.
                for (User user : manager.findAll(UserHibImpl.class)) {
                    System.out.println("listed " + user.getId() + " " + user.getName() + ", age "
                            + user.getAge());
                }
                // The Void callback must still return a value, and null is the only one.
                return null;
            }
        });
    }

    /**
     * Builds an unsaved user whose birthday and create time both take the current moment.
     */
    private static User user(String name, int age) {
        User user = new UserHibImpl();
        user.setName(name);
        user.setAge(age);
        user.setBirthday(new Date());
        user.setCreateTime(new Timestamp(System.currentTimeMillis()));
        return user;
    }
}
